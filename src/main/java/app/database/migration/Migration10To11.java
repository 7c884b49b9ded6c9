package app.database.migration;

public final class Migration10To11 extends j1.b_2 {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public final void a(n1.a_2 database) {
        // Existing Channel rows get NULL streamId, and the column stays nullable.
        database.p("ALTER TABLE `Channel` ADD COLUMN `streamId` INTEGER DEFAULT NULL");
    }

}
