/*
 * LitePal-storable record of a title, a cover image URL and a video URL, with a helper that parses
 * a JSON array of such objects through Gson.
 */
package shi.kuang.bizhi.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {

    public String title;
    public String coverImgUrl;
    public String videoPlayUrl;

    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type available at runtime for
        // Gson.
        Type listType = new TypeToken<ArrayList<TiktokBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
