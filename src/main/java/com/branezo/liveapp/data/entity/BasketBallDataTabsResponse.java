/*
 * Fixes the generic type of DataTabsResponse to BasketBallDataTab and adds no members.
 */
package com.branezo.liveapp.data.entity;

public class BasketBallDataTabsResponse extends DataTabsResponse<BasketBallDataTab> {
}
