package com.branezo.liveapp.imformation.entity;

public class AuthorImfoReq {
}
