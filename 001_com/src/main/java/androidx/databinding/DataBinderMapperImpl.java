package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name; the data binding compiler
 * would generate it. The app's mapper brings in the framework's and the libraries' through
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evsavik.DataBinderMapperImpl());
  }
}
