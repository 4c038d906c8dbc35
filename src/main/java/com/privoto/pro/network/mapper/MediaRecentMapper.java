/*
 * A single shared RxJava mapping function that turns an Instagram recent-media response into a
 * list of FbPostRes, one per data item, in order, each tagged with the source "instagram". An
 * empty data list yields an empty list.
 */
package com.privoto.pro.network.mapper;

import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.entity.result.InsMediaRecentRes;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MediaRecentMapper implements Function<InsMediaRecentRes, List<FbPostRes>> {

    private static MediaRecentMapper INSTANCE = new MediaRecentMapper();


    private MediaRecentMapper() {
    }

    public static MediaRecentMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public List<FbPostRes> apply(InsMediaRecentRes insMediaRecentRes) {
        List<FbPostRes> fbPostRes = new ArrayList<>();
        for (InsMediaRecentRes.Data data:insMediaRecentRes.getData()) {
            // A missing caption becomes an empty string, and the image is always the
            // standard-resolution URL.
            FbPostRes cglPostRes = new FbPostRes(
                    (data.getCaption() == null)?"":data.getCaption().getText(),
                    data.getCreated_time(),
                    data.getLink(),
                    data.getImages().getStandard_resolution().getUrl(),
                    data.getUser().getUsername(),
                    data.getUser().getId(),
                    "instagram","","" );

            //added max id and next url information
            String next_url = (insMediaRecentRes.getPagination().getNext_url() == null) ? "": insMediaRecentRes.getPagination().getNext_url();
            // The response-level pagination values are copied onto every post, with nulls becoming
            // empty strings, so each post carries the same next-page cursor. min_id is always
            // cleared.
            String next_max_id = (insMediaRecentRes.getPagination().getNext_max_id() == null) ? "":insMediaRecentRes.getPagination().getNext_max_id();
            cglPostRes.setNext_url(next_url);
            cglPostRes.setMax_id(next_max_id);
            cglPostRes.setMin_id("");
            fbPostRes.add(cglPostRes);
        }
        return fbPostRes;
    }

}
