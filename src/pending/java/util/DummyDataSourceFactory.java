/*
 * A single shared factory with no state whose createDataSource returns whatever DummyDataSource's
 * static bridge method yields, for use where a DataSource.Factory is required.
 */
package util;

import androidx.media2.exoplayer.external.upstream.DataSource;
import androidx.media2.exoplayer.external.upstream.DummyDataSource;

public final class DummyDataSourceFactory implements DataSource.Factory {
    public static final DummyDataSourceFactory INSTANCE = new DummyDataSourceFactory();

    @Override // androidx.media2.exoplayer.external.upstream.DataSource.Factory
    public final DataSource createDataSource() {
        return DummyDataSource.bridge$lambda$0$DummyDataSource();
    }
}
