/*
 * Holds one material record: its ids, creation time, serial number, type and URL, all as strings.
 */
package com.obvora.small.android.model.beans.activities;

public class HeadMaterialItem {

    public String id;
    public String create_time;
    public String material_serial_numbe;
    public String merchant_id;
    //image:图片;audio:音频;video:视频
    public String material_type;
    public String material_url;

}
