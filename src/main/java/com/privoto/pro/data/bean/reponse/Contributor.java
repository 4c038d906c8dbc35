/*
 * Wraps a ranking response: a status code, a timestamp string and a version around a Data payload
 * that holds last week's and this week's entries, a user, a deadline and a ranked list. Every
 * member is a private field with a plain getter and setter, so nothing is computed or checked
 * here. Ranking, LastWeek and ThisWeek declare the same six fields but are separate types, so an
 * entry of one cannot be assigned to another without copying it field by field.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class Contributor implements Serializable {
    /**
     * Stays 0 until set, because int fields default to 0, so an unset code cannot be told apart
     * from a real zero.
     */
    private int code;
    private Data data;
    /**
     * Kept as an unparsed string; no date format is enforced.
     */
    private String now;
    private String version;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getNow() {
        return now;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Payload of the response. Any of its object fields may be null if never set, and deadline
     * reads 0 until set.
     */
    public static class Data {
        private LastWeek lastWeek;
        private User user;
        /**
         * A long, so values beyond the int range fit; this class fixes no unit for it.
         */
        private long deadline;
        private ThisWeek thisWeek;
        /**
         * The list reference is stored and returned as given, without copying, so changes made
         * through either reference show in the other.
         */
        private List<Ranking> ranking;

        public LastWeek getLastWeek() {
            return lastWeek;
        }

        public void setLastWeek(LastWeek lastWeek) {
            this.lastWeek = lastWeek;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }



        public List<Ranking> getRanking() {
            return ranking;
        }

        /**
         * Resolves to the package's top-level User type, not InsUserInfo.User.
         */
        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Replaces the whole list reference; passing null clears it.
         */
        public void setRanking(List<Ranking> ranking) {
            this.ranking = ranking;
        }

        public ThisWeek getThisWeek() {
            return thisWeek;
        }

        public void setThisWeek(ThisWeek thisWeek) {
            this.thisWeek = thisWeek;
        }

        /**
         * One row of the ranked list. Nothing here checks no against the row's position in the
         * list.
         */
        public static class Ranking {
            private int no;
            private int followCount;
            private int likeCount;
            /**
             * Held as a string, so any numeric parsing is left to callers.
             */
            private String withdraw;
            private String profile_pic_url;
            private String username;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getWithdraw() {
                return withdraw;
            }

            public void setWithdraw(String withdraw) {
                this.withdraw = withdraw;
            }

            public String getProfile_pic_url() {
                return profile_pic_url;
            }

            public void setProfile_pic_url(String profile_pic_url) {
                this.profile_pic_url = profile_pic_url;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Same fields as Ranking, declared as its own type for last week's entry.
         */
        public static class LastWeek{
            private int no;
            private int followCount;
            private int likeCount;
            private String withdraw;
            private String profile_pic_url;
            private String username;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getWithdraw() {
                return withdraw;
            }

            public void setWithdraw(String withdraw) {
                this.withdraw = withdraw;
            }

            public String getProfile_pic_url() {
                return profile_pic_url;
            }

            public void setProfile_pic_url(String profile_pic_url) {
                this.profile_pic_url = profile_pic_url;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Same six fields again for this week's entry. A change to one of the three entry types is
         * not mirrored in the other two.
         */
        public static class ThisWeek {
            private int no;
            private int followCount;
            private int likeCount;
            private String withdraw;
            private String profile_pic_url;
            private String username;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getWithdraw() {
                return withdraw;
            }

            public void setWithdraw(String withdraw) {
                this.withdraw = withdraw;
            }

            public String getProfile_pic_url() {
                return profile_pic_url;
            }

            public void setProfile_pic_url(String profile_pic_url) {
                this.profile_pic_url = profile_pic_url;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
