/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.evsavik.model.network.domain.response.customercard;

public class PrestoreCashBeanHelper {
}
