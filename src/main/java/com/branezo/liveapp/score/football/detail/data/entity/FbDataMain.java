/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class FbDataMain {
}
