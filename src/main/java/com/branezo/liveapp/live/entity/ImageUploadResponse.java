package com.branezo.liveapp.live.entity;

/**
 * Data node of the image upload response.
 */
public class ImageUploadResponse {
}
