/*
 * Fixes the generic type of DataTabsResponse to FootBallDataTab and adds no members.
 */
package com.branezo.liveapp.data.entity;

public class FootBallDataTabsResponse extends DataTabsResponse<FootBallDataTab> {

}
