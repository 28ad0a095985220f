/*
 * Page response type whose entries are LiveHistory items; it adds no members.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.PageResponse;

public class LiveHistoryResponse extends PageResponse<LiveHistory> {
}
