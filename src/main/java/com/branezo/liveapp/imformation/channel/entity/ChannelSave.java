package com.branezo.liveapp.imformation.channel.entity;

public class ChannelSave {
}
