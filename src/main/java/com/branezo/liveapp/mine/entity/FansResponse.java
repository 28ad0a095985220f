/*
 * Page response type whose entries are Fans items; it adds no members.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.PageResponse;

public class FansResponse extends PageResponse<Fans> {
}
