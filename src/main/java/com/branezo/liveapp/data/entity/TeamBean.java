/*
 * Shared view of a team for display: name, logo and one value, all as Strings supplied by
 * subclasses.
 */
package com.branezo.liveapp.data.entity;

public abstract class TeamBean {

    public abstract String getTeamName();

    public abstract String getLogo();

    public abstract String getValue();
}
