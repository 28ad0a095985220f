/*
 * Declares an empty class with no fields or methods, carrying no data.
 */
package com.branezo.liveapp.imformation.entity;

public class InfoHotListTitle {
}
