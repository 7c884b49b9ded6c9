/*
 * Builds a profile's category list: three pseudo-categories chosen by the category type's ordinal,
 * followed by one entry per API category numbered from 1, kept in insertion order through a
 * LinkedHashSet. toCategory maps each API record and flags names that look adult as censored and
 * locked. The class also holds Android attribute-id arrays and coroutine marker symbols, and trims
 * stack traces by collapsing runs of repeated frames.
 */
package app.category;

import com.jalvavia.tvmanager.data.CategoryType;

import kotlinx.coroutines.internal.Symbol;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import stacktrace.StackTraceTrimmer;

import app.perf.SharedUtils;

public final class CategoryFactory implements StackTraceTrimmer {

    /**
     * Each array groups Android attribute ids, mixing framework attrs from android.R with the
     * app's own attrs.
     */
    public static final int[] colorStateListItemAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.jalvavia.mytv.formula_mobile.mobile.R.attr.alpha, com.jalvavia.mytv.formula_mobile.mobile.R.attr.lStar};
    public static final int[] fontProviderAttrs = {com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderAuthority, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderCerts, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderFetchStrategy, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderFetchTimeout, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderPackage, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderQuery, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontProviderSystemFontFamily};
    public static final int[] fontFamilyAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.jalvavia.mytv.formula_mobile.mobile.R.attr.font, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontStyle, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontVariationSettings, com.jalvavia.mytv.formula_mobile.mobile.R.attr.fontWeight, com.jalvavia.mytv.formula_mobile.mobile.R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] gradientColorStopAttrs = {android.R.attr.color, android.R.attr.offset};
    /**
     * Each marker is a distinct instance, so code can test for it by reference.
     */
    public static final Symbol removedTask = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

    /**
     * Favourites uses mask 545 (0x221), which blanks the alias and sets hide FALSE but keeps
     * created TRUE. All and History use 1569 (0x621), which also turns their null created into
     * FALSE.
     */
    public static final LinkedHashSet<Category2> createSpecialCategories(String profileId, CategoryType categoryType) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(new Category2("-3", profileId, -3, "All", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, null, 1569));
        linkedHashSet.add(new Category2("-2", profileId, -2, "Favourites", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, Boolean.TRUE, 545));
        linkedHashSet.add(new Category2("-1", profileId, -1, "History", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, null, 1569));
        return linkedHashSet;
    }

    public static final Category2 toCategory(String profileId, com.jalvavia.xstream.api.model.category.Category category, int number, CategoryType categoryType) {
        Objects.requireNonNull(category, "category");
        String name = category.categoryName;
        // censored and lock both become TRUE when the name contains "Adult" or "Sex" in any letter
        // case: "adult films" gives TRUE and "News" gives FALSE. A null name leaves both null.
        // Mask 1 replaces nothing.
        Category2 category2 = new Category2(category.categoryId, profileId, Integer.valueOf(number), name, name, categoryType, name != null ? Boolean.valueOf(StringsKt.contains(name, "Adult", true) || StringsKt.contains(name, "Sex", true)) : null, name != null ? Boolean.valueOf(StringsKt.contains(name, "Adult", true) || StringsKt.contains(name, "Sex", true)) : null, Boolean.FALSE, Boolean.FALSE, 1);
        return category2;
    }

    public static final List<Category2> buildCategories(String profileId, List list, CategoryType categoryType) {
        LinkedHashSet linkedHashSet;
        int ordinal = categoryType.ordinal();
        int i = 0;
        // Each ordinal gives its three pseudo-categories their own negative numbers (-3..-1,
        // -6..-4, -9..-7). Ordinals 1 and 2 use "*" as the All id and mark All as created.
        if (ordinal == 0) {
            linkedHashSet = createSpecialCategories(profileId, categoryType);
        } else if (ordinal == 1) {
            linkedHashSet = new LinkedHashSet();
            linkedHashSet.add(new Category2("*", profileId, -6, "All", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, Boolean.TRUE, 545));
            linkedHashSet.add(new Category2("-5", profileId, -5, "Favourites", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, Boolean.TRUE, 545));
            linkedHashSet.add(new Category2("-4", profileId, -4, "History", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, null, 1569));
        } else if (ordinal == 2) {
            linkedHashSet = new LinkedHashSet();
            linkedHashSet.add(new Category2("*", profileId, -9, "All ", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, Boolean.TRUE, 545));
            linkedHashSet.add(new Category2("-8", profileId, -8, "Favourites", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, Boolean.TRUE, 545));
            linkedHashSet.add(new Category2("-7", profileId, -7, "History", null, categoryType, Boolean.FALSE, Boolean.FALSE, null, null, 1569));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // API entries get numbers 1, 2, 3 and so on, in list order. Every number is distinct, and
        // the pseudo-categories have negative numbers, so equals never matches two entries and the
        // set drops none.
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                SharedUtils.throwIndexOverflow();
                throw null;
            }
            linkedHashSet.add(toCategory(profileId, (com.jalvavia.xstream.api.model.category.Category) obj, i2, categoryType));
            i = i2;
        }
        return CollectionsKt.toList(linkedHashSet);
    }

    // Keeps at most 10 copies of each directly repeating run of frames.
    @Override
    public StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] elements) {
        // locations maps each frame to the index where it was last seen. When a frame comes back
        // at distance length, it counts as a repeat only if the next length frames equal the block
        // just before.
        HashMap locations = new HashMap();
        StackTraceElement[] buffer = new StackTraceElement[elements.length];

        int count = 1;
        int in = 0;
        int out = 0;

        while (in < elements.length) {
            StackTraceElement element = elements[in];
            Integer lastIndex = (Integer) locations.get(element);
            if (lastIndex != null) {
                int start = lastIndex.intValue();
                int length = in - start;
                // Example: A B A B A B C. At in=2, A was last seen at 0, so length is 2 and frames
                // 2-3 match frames 0-1. A B is copied and in jumps to 4. The same happens at 4,
                // and then C is kept.
                boolean isRecursion = length + in <= elements.length;
                for (int i = 0; isRecursion && i < length; i++) {
                    isRecursion = elements[start + i].equals(elements[in + i]);
                }
                if (isRecursion) {
                    // count is 1 for the first copy, so at most nine repeats follow it. Later
                    // repeats are skipped, but in still advances past them.
                    if (count < 10) {
                        System.arraycopy(elements, in, buffer, out, length);
                        out += length;
                        ++count;
                    }
                    locations.put(element, in);
                    in += length - 1;
                    ++in;
                    continue;
                }
            }
            buffer[out++] = element;
            // Any frame that does not start a repeat resets the run count.
            count = 1;
            locations.put(element, in++);
        }

        StackTraceElement[] output = new StackTraceElement[out];
        System.arraycopy(buffer, 0, output, 0, out);
        // When nothing was dropped, the input array itself is returned.
        return out < elements.length ? output : elements;
    }
}
