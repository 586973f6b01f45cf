// Stand-in for the Play-services holder of Drive metadata fields (ContentFields): the real field definitions are not in this tree,
// so each constant the registry uses is a plain string field named after itself.
package crypto;

final class ContentFields {
    static final MetadataField a = new StringField("ContentFields.a", 0);
    static final MetadataField b = new StringField("ContentFields.b", 0);
}
