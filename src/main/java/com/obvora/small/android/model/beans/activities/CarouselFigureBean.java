/*
 * Holds a video, its thumbnail and two sets of five image strings, and renders itself as JSON.
 */
package com.obvora.small.android.model.beans.activities;

import com.google.gson.Gson;

public class CarouselFigureBean {

    public String video;
    public String image1;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String videoThumbnail;
    public String imgOne;
    public String imgTwo;
    public String imgThree;
    public String imgFour;
    public String imgFive;


    /**
     * Builds a new Gson on each call, and Gson leaves out null fields by default, so an empty bean
     * gives {} and a bean with only video set to a.mp4 gives {"video":"a.mp4"}.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
