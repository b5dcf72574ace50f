package com.obvora.small.android.data.event.business.verify;

/**
 * Posted by the verification fragments as the person's name or the business name is typed; an
 * empty value means that name did not change.
 */
public class BusinessNameChangeEvent {

    private String name;
    private String businessName;

    public BusinessNameChangeEvent(String name, String businessName) {
        this.name = name;
        this.businessName = businessName;
    }

    public String getName() {
        return name;
    }

    public String getBusinessName() {
        return businessName;
    }
}
