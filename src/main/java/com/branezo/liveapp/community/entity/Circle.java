package com.branezo.liveapp.community.entity;

public class Circle {
}
