/*
 * A fieldless marker object whose arrival carries no data beyond its type.
 */
package com.obvora.small.android.data.event;

public class ReqLocationEvent {
    public ReqLocationEvent() {}
}
