package androidx.databinding;

/**
 * The app's root mapper that DataBindingUtil creates, generated per app elsewhere. It joins the
 * presentation module's mapper and the application module's mapper (which brings in the
 * presentation and library-adapter mappers as its dependencies). The application mapper is named
 * rather than constructed, so the runtime loads it on the first lookup that the others miss; this
 * keeps the root mapper building while some of that module's binding classes wait for their models.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new be.pelvitra.presentation.DataBinderMapperImpl());
    addMapper(new be.pelvitra.application.DataBinderMapperImpl());
  }
}
