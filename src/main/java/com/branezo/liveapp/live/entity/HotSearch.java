package com.branezo.liveapp.live.entity;

/**
 * A hot-search cell; takes one column in the search grid.
 */
public class HotSearch {
}
