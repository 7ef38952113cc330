package shi.kuang.bizhi.entity;

import d.b.b.f_2;
import d.b.b.z.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {

    public String title;
    public String coverImgUrl;
    public String videoPlayUrl;

    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        Type listType = new a<ArrayList<TiktokBean>>() {
        }.getType();

        return new f_2().i(str, listType);
    }
}
