// Stand-in for the Play-services holder of Drive metadata fields (StandardFields): the real field definitions are not in this tree,
// so each constant the registry uses is a plain string field named after itself.
package crypto;

final class StandardFields {
    static final MetadataField a = new StringField("StandardFields.a", 0);
    static final MetadataField b = new StringField("StandardFields.b", 0);
    static final MetadataField c = new StringField("StandardFields.c", 0);
    static final MetadataField d = new StringField("StandardFields.d", 0);
    static final MetadataField e = new StringField("StandardFields.e", 0);
    static final MetadataField f = new StringField("StandardFields.f", 0);
    static final MetadataField g = new StringField("StandardFields.g", 0);
    static final MetadataField h = new StringField("StandardFields.h", 0);
    static final MetadataField i = new StringField("StandardFields.i", 0);
    static final MetadataField j = new StringField("StandardFields.j", 0);
    static final MetadataField k = new StringField("StandardFields.k", 0);
    static final MetadataField l = new StringField("StandardFields.l", 0);
    static final MetadataField m = new StringField("StandardFields.m", 0);
    static final MetadataField n = new StringField("StandardFields.n", 0);
    static final MetadataField o = new StringField("StandardFields.o", 0);
    static final MetadataField p = new StringField("StandardFields.p", 0);
    static final MetadataField q = new StringField("StandardFields.q", 0);
    static final MetadataField r = new StringField("StandardFields.r", 0);
    static final MetadataField s = new StringField("StandardFields.s", 0);
    static final MetadataField t = new StringField("StandardFields.t", 0);
    static final MetadataField u = new StringField("StandardFields.u", 0);
    static final MetadataField v = new StringField("StandardFields.v", 0);
    static final MetadataField w = new StringField("StandardFields.w", 0);
    static final MetadataField x = new StringField("StandardFields.x", 0);
    static final MetadataField y = new StringField("StandardFields.y", 0);
    static final MetadataField z = new StringField("StandardFields.z", 0);
    static final MetadataField A = new StringField("StandardFields.A", 0);
    static final MetadataField B = new StringField("StandardFields.B", 0);
    static final MetadataField C = new StringField("StandardFields.C", 0);
}
