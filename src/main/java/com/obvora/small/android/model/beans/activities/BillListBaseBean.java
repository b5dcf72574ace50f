/*
 * An empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.obvora.small.android.model.beans.activities;

public interface BillListBaseBean {

}
