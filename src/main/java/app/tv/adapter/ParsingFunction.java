/*
 * One Function whose int kind picks how the captured string argument is combined with the input.
 * The argument serves as a key or date for the Epg, Live and Site factories, as the text to parse
 * with a given date format, or as a base, path prefix or format pattern for ImageInfo. It can also
 * be a JSON key to read, or be returned unchanged.
 */
package app.tv.adapter;

import com.fongmi.android.tv.bean.Epg;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.google.gson.JsonElement;

import date.DateUtils;
import json.ValueObject;
import media.ImageInfo;
import text.Strings;
import util.ImageSuffix;

import j$.util.function.Function$_CC;

import java.text.SimpleDateFormat;
import java.util.function.Function;

public final class ParsingFunction implements Function {
    public final String argument;
    public final int kind;

    public ParsingFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 to 2 pass the argument as the second factory parameter; EpgLoader uses kind 0
        // with today's date, so each new Epg is stamped with it.
        String str = this.argument;
        switch (this.kind) {
            case 0:
                return Epg.create((String) obj, str);
            case 1:
                return Live.objectFrom((JsonElement) obj, str);
            case 2:
                return Site.objectFrom((JsonElement) obj, str);
            case 3:
                // Here the input is the format and the argument is the text, so mapping over
                // several formats tries each one on the same string.
                return DateUtils.parse((SimpleDateFormat) obj, str);
            case 4:
                ImageSuffix imageSuffix = (ImageSuffix) obj;
                return new ImageInfo(Strings.concat(str, imageSuffix.suffix, new StringBuilder()), imageSuffix.height, imageSuffix.width, imageSuffix.quality);
            case 5:
                // Returns the url under the argument key, or an empty string when that field is
                // absent.
                return ((ValueObject) obj).getObject(str).getString("url", "");
            case 6:
                ValueObject valueObject = (ValueObject) obj;
                // Width comes from the JSON, defaulting to -1, while height is always -1 and
                // quality always 4.
                return new ImageInfo(Strings.concat(str, valueObject.getString("path", null), new StringBuilder()), -1, valueObject.getInt("width", -1), 4);
            case 7:
                ImageSuffix imageSuffix2 = (ImageSuffix) obj;
                // The argument is a format pattern that receives the suffix, unlike kind 4, which
                // concatenates.
                return new ImageInfo(String.format(str, imageSuffix2.suffix), imageSuffix2.height, imageSuffix2.width, imageSuffix2.quality);
            case 8:
                return str;
            default:
                return ((ValueObject) obj).getObject(str);
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
