/*
 * Empty marker interface: PictureBean and TypeTextBean implement it, gaining no methods.
 */
package com.obvora.small.android.model.beans.product;

public interface BaseBean {

}
