package androidx.databinding;

/**
 * The build's entry mapper that DataBindingUtil loads by this name: it hands over to the app's mapper, which
 * brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new medical.gzmedical.com.companyproject.DataBinderMapperImpl());
    }
}
