/*
 * Maps the most-popular leaderboard response onto nested read-only holders. Data carries the
 * caller's weekly standing in ThisWeek and the ranked accounts in Ranking, each with follow and
 * like counts. All fields are private and are set only when the response is read, so the getters
 * are the only access.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Most-popular leaderboard, without the BaseBean envelope. Same shape as Contributor.
 */
public class Popular implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The user's own entry for this week and the ranking list. Both stay null when absent.
     */
    public static class Data {
        private ThisWeek thisWeek;
        private List<Ranking> ranking;

        public ThisWeek getThisWeek() {
            return thisWeek;
        }

        public List<Ranking> getRanking() {
            return ranking;
        }

        /**
         * Ranking has no rank field, so a row's place comes only from its position in the ranking
         * list.
         */
        public static class Ranking {
            /**
             * The counts are primitives, so a value missing from the response reads as 0, never
             * null.
             */
            private int followCount;
            private int likeCount;
            private String profile_pic_url;
            private String username;

            public int getFollowCount() {
                return followCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getProfile_pic_url() {
                return profile_pic_url;
            }

            public String getUsername() {
                return username;
            }
        }

        /**
         * no is the rank, 0 when unranked.
         */
        public static class ThisWeek {
            private int no;
            private int followCount;
            private int likeCount;

            public int getNo() {
                return no;
            }

            public int getFollowCount() {
                return followCount;
            }

            public int getLikeCount() {
                return likeCount;
            }
        }
    }
}
