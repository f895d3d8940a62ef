/*
 * Part of the stand-in for the app's server (see StandInServer): the content endpoints. Each
 * answer is computed from the request's fields and the files that the stand-in serves:
 *   phrases/<resId>/*                  a phrase category's original audio (oriData)
 *   phrases/<resId>/<languageCode>/*   the same phrases' translated audio (traData)
 *   videos/<resId>/*.mp4, *.png        a video category's videos and covers (videoUrls,
 *                                      coverUrls), in name order, which is the category's order
 *   <fileName>                         one file (getDownloadFileUrl.do); a bare name is looked
 *                                      for in every folder
 *   letterdetail/<letterName>.mp4, <letterName>2.mp4   a letter's two videos (placeholders: one
 *                                      solid-colour frame each, red and blue)
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ContentEndpoints {

    /** The URLs of a category's files. */
    public static final int URLS = 10099;
    /** One file's URL. */
    public static final int FILE_URL = 10094;
    /** No such file. */
    public static final int NOT_FOUND = 10404;

    public static void addTo(StandInServer server) {
        server.add("/chaojia_ssm_app/appGetRes/getDownloadUrl.do", request -> {
            String folder = "phrases/" + request.fields.getString("resId");
            JSONObject data = new JSONObject();
            data.put("oriData", JSON.toJSONString(request.fileUrls(folder, "")));
            data.put("traData", JSON.toJSONString(request.fileUrls(folder + "/" + request.fields.getString("languageCode"), "")));
            return StandInServer.reply(URLS, data);
        });
        server.add("/chaojia_ssm_app/appGetRes/getVideoDownloadUrl.do", request -> {
            String folder = "videos/" + request.fields.getString("resId");
            JSONObject data = new JSONObject();
            data.put("videoUrls", JSON.toJSONString(request.fileUrls(folder, ".mp4")));
            data.put("coverUrls", JSON.toJSONString(request.fileUrls(folder, ".png")));
            return StandInServer.reply(URLS, data);
        });
        server.add("/example_ssm_app/appGetRes/getDownloadFileUrl.do", request -> {
            String fileName = request.fields.getString("fileName");
            if (fileName != null && !request.file(fileName).isFile()) {
                fileName = request.find(fileName);
            }
            if (fileName == null || !request.file(fileName).isFile()) {
                return StandInServer.reply(NOT_FOUND, null);
            }
            JSONObject data = new JSONObject();
            data.put("data", request.fileUrl(fileName));
            return StandInServer.reply(FILE_URL, data);
        });
    }
}
