// Stand-in for the extractor library's localization: a language and country pair.
package localization;

public record LocaleTag(String language, String country) {

    public static final LocaleTag DEFAULT = new LocaleTag("en", "GB");

    public String code() {
        return country;
    }
}
