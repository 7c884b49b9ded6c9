/*
 * Room entity row for one category of a profile, stored in the Category table with a generated
 * uuid key and a unique index over id, profileId, name and type. The full constructor is where a
 * null type is rejected. The masked constructor and copy both go through it, filling in either
 * defaults or the old field values bit by bit. equals, hashCode and toString cover all eleven
 * fields, so two rows differ whenever any field differs, including the generated uuid.
 */
package app.category;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.jalvavia.tvmanager.data.CategoryType;

import java.util.Objects;

/**
 * Two rows with the same id, profileId, name and type conflict in this index even when their uuid,
 * number or flags differ.
 */
@Entity(tableName = "Category", indices = {@Index(value = {"id", "profileId", "name", "type"}, unique = true)})
public final class Category2 {
    // Left null before insert so Room assigns the key; the masked constructor always passes null
    // here.
    @PrimaryKey(autoGenerate = true)
    public final Long uuid;
    // Stored under the column name id; categoryId, lock and hide are not final, and changing them
    // on an instance held in a hash-based set changes its hashCode.
    @ColumnInfo(name = "id")
    public String categoryId;
    public final String profileId;
    public final Integer number;
    public final String name;
    public final String alias;
    public final CategoryType type;
    public final Boolean censored;
    public Boolean lock;
    public Boolean hide;
    public final Boolean created;

    public Category2(Long uuid, String categoryId, String profileId, Integer number, String name, String alias,
            CategoryType type, Boolean censored, Boolean lock, Boolean hide, Boolean created) {
        // Only type is checked, because hashCode hashes it without a null test; every other field
        // may be null.
        Objects.requireNonNull(type, "type");
        this.uuid = uuid;
        this.categoryId = categoryId;
        this.profileId = profileId;
        this.number = number;
        this.name = name;
        this.alias = alias;
        this.type = type;
        this.censored = censored;
        this.lock = lock;
        this.hide = hide;
        this.created = created;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Category2(String categoryId, String profileId, Integer number, String name, String alias,
            CategoryType type, Boolean censored, Boolean lock, Boolean hide, Boolean created, int mask) {
        // Bit 1 has no effect because uuid is always null here, and no bit covers type, so type is
        // always taken as given. A set 0x2 bit yields the four-character string "null", not a null
        // reference. Example: mask 1569 is 0x621, so alias becomes "", hide and created become
        // FALSE, and the rest pass through.
        this(null, (mask & 2) != 0 ? "null" : categoryId, (mask & 4) != 0 ? "" : profileId,
                (mask & 8) != 0 ? Integer.valueOf(0) : number, (mask & 0x10) != 0 ? "" : name,
                (mask & 0x20) != 0 ? "" : alias, type, (mask & 0x80) != 0 ? Boolean.FALSE : censored,
                (mask & 0x100) != 0 ? Boolean.FALSE : lock, (mask & 0x200) != 0 ? Boolean.FALSE : hide,
                (mask & 0x400) != 0 ? Boolean.FALSE : created);
    }

    // Each set bit in mask keeps the matching field of category; lock and hide otherwise take the given values,
    // all other fields null.
    public static Category2 copy(Category2 category, Boolean lock, Boolean hide, int mask) {
        // Example: mask 0xFF keeps uuid through censored, takes lock and hide from the arguments
        // and leaves created null. A mask without 0x40 passes a null type, and the constructor
        // then throws NullPointerException.
        Long uuid = (mask & 1) != 0 ? category.uuid : null;
        String categoryId = (mask & 2) != 0 ? category.categoryId : null;
        String profileId = (mask & 4) != 0 ? category.profileId : null;
        Integer number = (mask & 8) != 0 ? category.number : null;
        String name = (mask & 0x10) != 0 ? category.name : null;
        String alias = (mask & 0x20) != 0 ? category.alias : null;
        CategoryType type = (mask & 0x40) != 0 ? category.type : null;
        Boolean censored = (mask & 0x80) != 0 ? category.censored : null;
        Boolean newLock = (mask & 0x100) != 0 ? category.lock : lock;
        Boolean newHide = (mask & 0x200) != 0 ? category.hide : hide;
        Boolean created = (mask & 0x400) != 0 ? category.created : null;
        return new Category2(uuid, categoryId, profileId, number, name, alias, type, censored, newLock, newHide,
                created);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category2)) {
            return false;
        }
        Category2 other = (Category2) o;
        return Objects.equals(uuid, other.uuid)
                && Objects.equals(categoryId, other.categoryId)
                && Objects.equals(profileId, other.profileId)
                && Objects.equals(number, other.number)
                && Objects.equals(name, other.name)
                && Objects.equals(alias, other.alias)
                && type == other.type
                && Objects.equals(censored, other.censored)
                && Objects.equals(lock, other.lock)
                && Objects.equals(hide, other.hide)
                && Objects.equals(created, other.created);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order as in equals with multiplier 31, and a null field
        // counts as 0.
        int result = uuid == null ? 0 : uuid.hashCode();
        result = result * 31 + (categoryId == null ? 0 : categoryId.hashCode());
        result = result * 31 + (profileId == null ? 0 : profileId.hashCode());
        result = result * 31 + (number == null ? 0 : number.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (alias == null ? 0 : alias.hashCode());
        result = result * 31 + type.hashCode();
        result = result * 31 + (censored == null ? 0 : censored.hashCode());
        result = result * 31 + (lock == null ? 0 : lock.hashCode());
        result = result * 31 + (hide == null ? 0 : hide.hashCode());
        result = result * 31 + (created == null ? 0 : created.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the class as Category and categoryId as id, matching the table and column names.
        return "Category(uuid=" + uuid + ", id=" + categoryId + ", profileId=" + profileId + ", number=" + number
                + ", name=" + name + ", alias=" + alias + ", type=" + type + ", censored=" + censored + ", lock="
                + lock + ", hide=" + hide + ", created=" + created + ")";
    }
}
