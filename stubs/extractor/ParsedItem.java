// Stand-in for the extractor library's extracted item: its id (or link) and name.
package extractor;

import extraction.ParseException;
import json.ValueObject;

public record ParsedItem(String id, String name) {

    // The id is renderer[idKey], required; the name is the text of title ({simpleText}, {content} or {runs: [{text}]}).
    public static ParsedItem of(ValueObject renderer, String idKey, ValueObject title) throws ParseException {
        String id = renderer.getString(idKey, null);
        if (id == null) throw new ParseException("Could not get " + idKey);
        StringBuilder name = new StringBuilder(title.getString("simpleText", title.getString("content", "")));
        for (Object run : title.getArray("runs")) name.append(((ValueObject) run).getString("text", ""));
        return new ParsedItem(id, name.toString());
    }
}
