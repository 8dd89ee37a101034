/*
 * Supplier whose kind chooses a new object on every get: an empty HashMap, Stack, NodeStack,
 * IdentityHashMap or ArrayList, a NodeIterator over a fresh html element, or one of three
 * ParseExceptions with fixed messages. The exceptions are returned rather than thrown, which fits
 * APIs that take an exception supplier, such as Optional.orElseThrow.
 */
package app.tv.adapter;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.NodeIterator;

import extraction.ParseException;

import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;

import traverse.NodeStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.function.Supplier;

// Bundles several suppliers; kind selects which object is created.
public final class SupplierFactory implements Supplier {
    /**
     * 0 to 7 select their own objects; any other value returns the thumbnailBadgeViewModel
     * exception.
     */
    public final int kind;

    public SupplierFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new instance is created per call, so results of separate get calls never share
                // state.
                return new HashMap();
            case 1:
                return new Stack();
            case 2:
                return new NodeStack();
            case 3:
                return new IdentityHashMap();
            case 4:
                // The root is a case-preserving html element with no children and no parent, so
                // the iterator covers just that lone element.
                Element root = new Element(Tag.valueOf("html", "http://www.w3.org/1999/xhtml", ParseSettings.preserveCase), "", null);
                return new NodeIterator<>(root, Element.class);
            case 5:
                return new ArrayList();
            case 6:
                // The exception is only constructed here; throwing it is left to the caller.
                return new ParseException("Could not get uploader name");
            case 7:
                return new ParseException("Could not get thumbnailOverlayBadgeViewModel");
            default:
                return new ParseException("Could not get thumbnailBadgeViewModel");
        }
    }
}
