/*
 * Holds a page of followed authors as a plain bean; the getters return the stored values as is, so
 * authors is null until set and each author's fields default to 0 or null.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * One page of followed authors.
 */
public class AuthorListResponse extends BaseExtBean {

    /**
     * May be null when no list was set; callers must check before iterating.
     */
    private List<Author> authors;

    public List<Author> getAuthors() {
        return authors;
    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    /**
     * id is the author id removeAuthorAttention takes.
     */
    public static class Author extends BaseExtBean {

        /**
         * A long id defaults to 0 when unset, which cannot be told apart from a real id of 0.
         */
        private long id;
        private String nickName;
        private String portrait;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
