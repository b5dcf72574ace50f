package com.obvora.small.android.data.event.business.verify;

/**
 * Posted when the verification type (1 business, 2 enterprise, 3 person) changes.
 */
public class BusinessTypeChangeEvent {

    private String type;

    public BusinessTypeChangeEvent(String type) {
        this.type = type;
    }
}
