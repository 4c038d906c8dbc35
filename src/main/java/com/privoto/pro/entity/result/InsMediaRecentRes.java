/*
 * Read-only mapping of one page of recent media. Pagination gives the next-page link and cursor,
 * and Data lists the media, each with caption, time, link, image and owner held in small nested
 * classes. To reach an image URL a caller goes through getImages, then getStandard_resolution,
 * then getUrl, and any step can be null if the response lacks that object.
 */
package com.privoto.pro.entity.result;

import java.util.List;

/**
 * Response of the Instagram users/self/media/recent call: a page of media plus its pagination.
 */
public class InsMediaRecentRes {
    /**
     * Stays null when the response has no pagination object, so check it before reading the
     * next-page values.
     */
    private Pagination pagination;
    private List<Data> data;

    public Pagination getPagination() {
        return pagination;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Pagination {
        private String next_url;
        private String next_max_id;

        public String getNext_url() {
            return next_url;
        }

        public String getNext_max_id() {
            return next_max_id;
        }
    }

    /**
     * One media item. caption is null when the post has no text.
     */
    public static class Data {
        /**
         * Check for null before calling getText, because a post without text has no caption object
         * at all.
         */
        private Caption caption;
        private String created_time;
        private String link;
        private Images images;
        /**
         * The owner's id and username, read from the media item itself.
         */
        private User user;

        public Caption getCaption() {
            return caption;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getLink() {
            return link;
        }

        public Images getImages() {
            return images;
        }

        public User getUser() {
            return user;
        }

        public static class Caption {
            private String text;

            public String getText() {
                return text;
            }
        }

        public static class Images {
            /**
             * Only standard_resolution is mapped, so any other image sizes in the response are
             * dropped.
             */
            private StandardResolution standard_resolution;

            public StandardResolution getStandard_resolution() {
                return standard_resolution;
            }

            public static class StandardResolution {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class User {
            private String id;
            private String username;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
