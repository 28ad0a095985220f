/*
 * Page response type whose entries are BannedUser items; it adds no members.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.PageResponse;

public class BannedUserResponse extends PageResponse<BannedUser> {

}
