/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.evsavik.db.entity;

public class OrderSearchHistory_$$ExternalSynthetic0 {
}
