package androidx.databinding;

/**
 * The mapper the data binding runtime loads (DataBindingUtil creates it by this name). It merges
 * the app module's mapper, which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prirenia.members.DataBinderMapperImpl());
    }
}
