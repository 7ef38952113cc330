/*
 * Reads a JSON array asset into ImgBean objects using Gson. Any IOException is logged and an empty
 * list is returned, so callers never get an exception from a missing asset.
 */
package shi.kuang.bizhi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import shi.kuang.bizhi.entity.ImgBean;

public class ImgJsonLoader {
    public static List<ImgBean> loadImgBeans(Context context, String file) {
        List<ImgBean> beans = new ArrayList<>();
        try {
            // The TypeToken keeps the generic element type, so Gson builds ImgBean objects.
            Type type = new TypeToken<ArrayList<ImgBean>>() {
            }.getType();
            // 读取json文件
            InputStream is = context.getAssets().open(file);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            // The asset bytes are decoded as UTF-8 before parsing.
            String result = new String(buffer, "utf-8");
            Gson gson = new Gson();
            beans = gson.fromJson(result, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return beans;
    }
}
