/*
 * Implements java.util.Consumer as one class whose integer kind, fixed at construction, picks
 * among unrelated actions on the accepted object, with target holding the second object each
 * action needs. The actions include appending programmes to an EPG list, attaching EPG data and
 * icons to channels, destroying spiders while swallowing their exceptions, flattening jsoup nodes
 * into text, starting speech recognition, reacting to permission results, toggling filters,
 * queueing a fragment hide and parsing items into a ParserContext. The accepted object and target
 * are cast to the types each branch expects, so a mismatched pair fails with ClassCastException
 * inside accept. Any kind outside 0 to 16 falls to the default branch, which stores a Locale.
 */
package app.tv.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.WindowManager;

import androidx.fragment.app.O_2;
import androidx.fragment.app.W_2;
import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.GridLayoutManager;

import binding.FilterBinding;
import binding.ListBinding;

import collector.ParserContext;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Epg;
import com.fongmi.android.tv.bean.EpgData;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.ScrollRunnable;
import com.fongmi.android.tv.bean.Tv;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.adapter.ChannelAdapter;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.github.catvod.crawler.Spider;

import track.PlayerConfig;

import date.DateUtils;

import decor.ChannelRow;

import dialogs.AlertDialogBuilder;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import epg.EpgMaps;

import extraction.ParseException;
import exceptions.SoftParseException;

import extractor.ItemSource;
import extractor.ParsedItem;

import j$.util.Optional;
import j$.util.function.Consumer$_CC;

import app.dispatch.ChannelStatus;

import parser.QualifiedNameBuilder;

import vod.FilterToggle;
import vod.VodController;
import vod.VodFragment;

import wrappers.ElementWrapper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

// Bundles several consumers; kind selects which body runs.
public final class ActionConsumer implements Consumer {
    /**
     * Chosen once in the constructor and never changed; accept switches on it, values 0 to 16
     * select their own branches and every other value runs the default Locale branch.
     */
    public final int kind;
    /**
     * Second operand for the chosen action; its runtime type must match that branch's cast, for
     * example an Epg for kind 0, a StringBuilder for kind 7 or a PlayerConfig for the default.
     */
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                // Start and stop strings are parsed with the shared EpgLoader format and combined
                // with the programme into an EpgData, which is appended to the Epg's own list, so
                // the target is mutated in place.
                Tv.Programme programme = (Tv.Programme) o;
                List<EpgData> epgList = ((Epg) target).getList();
                SimpleDateFormat dateTimeFormat = EpgLoader.dateTimeFormat;
                epgList.add(
                        EpgLoader.toEpgData(
                                DateUtils.parse(dateTimeFormat, programme.getStart()),
                                DateUtils.parse(dateTimeFormat, programme.getStop()), programme));
                return;
            }
            case 1: {
                Channel channel = (Channel) o;
                String tvgId = channel.getTvgId();
                EpgMaps epgMaps = (EpgMaps) target;
                // Both lookups key on the channel's tvg id; a missing key or null value leaves the
                // channel untouched because Optional.ofNullable gives empty and ifPresent skips
                // the ChannelConsumer, which gets the Epg with kind 0 and the icon string with
                // kind 1.
                Optional.ofNullable((Epg) ((HashMap) epgMaps.epgs).get(tvgId)).ifPresent(new ChannelConsumer(channel, 0));
                Optional.ofNullable((String) ((HashMap) epgMaps.icons).get(tvgId)).ifPresent(new ChannelConsumer(channel, 1));
                return;
            }
            case 2:
                ((Live) o).setActivated(((ChannelStatus) target).activated);
                return;
            case 3: {
                Channel channel = (Channel) o;
                // Every accepted channel is added to the first group of the target list; an empty
                // list throws IndexOutOfBoundsException here.
                Group pickFirst = (Group) ((List) target).get(0);
                pickFirst.add(channel);
                return;
            }
            // Kinds 4, 5 and 6 run the same body: destroy the spider and drop any Exception it
            // throws, so such a failure never reaches the caller of accept, though an Error still
            // propagates.
            case 4:
                try {
                    ((Spider) o).destroy();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                try {
                    ((Spider) o).destroy();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                try {
                    ((Spider) o).destroy();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 7: {
                // Collects plain text: a TextNode contributes its text, a br element contributes a
                // newline and every other node adds nothing, so feeding nodes in order builds the
                // text with line breaks where br tags stood.
                Node node = (Node) o;
                boolean isText = node instanceof TextNode;
                StringBuilder builder = (StringBuilder) target;
                if (isText) {
                    builder.append(((TextNode) node).text());
                    return;
                } else {
                    if (node.nameIs("br")) {
                        builder.append("\n");
                        return;
                    }
                    return;
                }
            }
            case 8: {
                QualifiedNameBuilder qualifiedNameBuilder = (QualifiedNameBuilder) o;
                // Copies the target entry's key into the builder's prefix, replacing any prefix
                // set earlier.
                qualifiedNameBuilder.prefix = (String) ((Map.Entry) target).getKey();
                return;
            }
            case 9: {
                CustomMic customMic = (CustomMic) target;
                try {
                    // Builds a free-form speech recognition request; if starting the recognizer
                    // throws, the exception is swallowed and the mic still takes focus and is
                    // marked listening below.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    customMic.recognizer.startListening(intent);
                } catch (Exception ignored) {
                }
                customMic.requestFocus();
                customMic.setListening(true);
                return;
            }
            case 10: {
                Boolean granted = (Boolean) o;
                FileActivity fileActivity = (FileActivity) target;
                // A granted permission opens the file browser at the external storage root; a
                // denial finishes the activity.
                if (granted) {
                    fileActivity.browse(Environment.getExternalStorageDirectory());
                    return;
                } else {
                    fileActivity.finish();
                    return;
                }
            }
            case 11: {
                Boolean granted = (Boolean) o;
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) target;
                // Only a granted permission builds and shows the dialog; a denial returns without
                // any UI.
                if (granted) {
                    final androidx.recyclerview.widget.b_2 dialog = new androidx.recyclerview.widget.b_2(settingCustomActivity, 1);
                    ListBinding binding = (ListBinding) dialog.c;
                    binding.recycler.setAdapter((ChannelAdapter) dialog.d);
                    CustomRecyclerView recyclerView = binding.recycler;
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(null);
                    recyclerView.i(new ChannelRow(1, 16));
                    Dialog alertDialog = (AlertDialogBuilder) dialog.e_3;
                    alertDialog.getContext();
                    recyclerView.setLayoutManager(new GridLayoutManager(1));
                    // The ScrollRunnable is posted to the view's message queue, so it runs after
                    // the current pass instead of immediately.
                    recyclerView.post(new ScrollRunnable(6, dialog));
                    WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                    // The width works out to 0.7 of the screen width, for example 1344 px on a
                    // 1920 px screen, and the attributes are set before show so the dialog opens
                    // at that size.
                    layoutParams.width = (int) (com.bumptech.glide.e_2.getScreenWidth() * (0 * 0.2f + 0.7f));
                    alertDialog.getWindow().setAttributes(layoutParams);
                    alertDialog.getWindow().setDimAmount(0.0f);
                    alertDialog.show();
                    return;
                }
                return;
            }
            case 12: {
                com.fongmi.android.tv.bean.Class type = (com.fongmi.android.tv.bean.Class) o;
                VodActivity vod = (VodActivity) target;
                // A class without a filter is ignored; otherwise toggleFilter flips its state and
                // its boolean result goes to the controller callback only when one is set.
                if (type.getFilter() != null) {
                    VodController controller = vod.getController();
                    boolean open = type.toggleFilter();
                    Optional.ofNullable(controller.getCallback()).ifPresent(new FilterToggle(open));
                    FilterBinding filterBinding = vod.filterBinding;
                    int itemCount = filterBinding.items.size();
                    filterBinding.adapter.c(0, itemCount);
                    return;
                }
                return;
            }
            case 13: {
                v_2 fragment = (VodFragment) o;
                androidx.fragment.app.a_2 fragmentManager = (androidx.fragment.app.a_2) target;
                O_2 fragmentManager2 = fragment.s;
                // When the fragment's s field is non-null and differs from the target's q field,
                // an IllegalStateException is thrown before anything is queued; a null s passes
                // the check.
                if (fragmentManager2 != null && fragmentManager2 != fragmentManager.q) {
                    StringBuilder sb = new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ");
                    sb.append(fragment.toString());
                    sb.append(" is already attached to a FragmentManager.");
                    throw new IllegalStateException(sb.toString());
                }
                // 4 is the hide operation
                fragmentManager.b(new W_2(4, fragment));
                return;
            }
            case 14: {
                LinkedHashSet<String> set = (LinkedHashSet<String>) target;
                // LinkedHashSet keeps first-insertion order and ignores duplicates, so a repeated
                // string stays at its first position.
                set.add((String) o);
                return;
            }
            case 15: {
                ParserContext parserContext = (ParserContext) target;
                ElementWrapper element = (ElementWrapper) o;
                try {
                    // Only a successful parse appends to items; a SoftParseException, caught
                    // before the ParseException clause, skips the element silently, while any
                    // other ParseException goes to handleError.
                    ParsedItem item = (ParsedItem) parserContext.parseItem(element);
                    parserContext.items.add(item);
                    return;
                } catch (SoftParseException ignored) {
                    return;
                } catch (ParseException e) {
                    parserContext.handleError(e);
                    return;
                }
            }
            case 16: {
                ParserContext itemParser = (ParserContext) target;
                ItemSource item = (ItemSource) o;
                try {
                    // Same flow as kind 15, but the ItemSource goes through parseSource instead of
                    // parseItem.
                    ParsedItem parsed = (ParsedItem) itemParser.parseSource(item);
                    itemParser.items.add(parsed);
                    return;
                } catch (SoftParseException ignored) {
                    return;
                } catch (ParseException e) {
                    itemParser.handleError(e);
                    return;
                }
            }
            default: {
                // Every kind not matched above lands here and replaces the PlayerConfig's locale
                // with the accepted one.
                Locale locale = (Locale) o;
                ((PlayerConfig) target).locale = locale;
                return;
            }
        }
    }

    /**
     * Delegates to the j$ default helper, which runs this accept before the given consumer.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
