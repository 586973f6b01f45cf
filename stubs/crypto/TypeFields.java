// Stand-in for the Play-services holder of Drive metadata fields (TypeFields): the real field definitions are not in this tree,
// so each constant the registry uses is a plain string field named after itself.
package crypto;

final class TypeFields {
    static final MetadataField a = new StringField("TypeFields.a", 0);
    static final MetadataField b = new StringField("TypeFields.b", 0);
    static final MetadataField c = new StringField("TypeFields.c", 0);
    static final MetadataField d = new StringField("TypeFields.d", 0);
    static final MetadataField e = new StringField("TypeFields.e", 0);
}
