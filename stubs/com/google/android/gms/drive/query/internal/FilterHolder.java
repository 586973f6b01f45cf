// Stand-in for Play services' Drive filter holder (FilterHolder): the fields and constructor that crypto.FilterHolderCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.FilterHolderCreator;

public class FilterHolder extends AbstractSafeParcelable {
    public static final FilterHolderCreator CREATOR = new FilterHolderCreator();
    public final int a;
    public final ComparisonFilter b;
    public final FieldOnlyFilter c;
    public final LogicalFilter d;
    public final NotFilter e;
    public final InFilter f;
    public final MatchAllFilter g;
    public final HasFilter h;

    public FilterHolder(int a, ComparisonFilter b, FieldOnlyFilter c, LogicalFilter d, NotFilter e, InFilter f, MatchAllFilter g, HasFilter h) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
    }

    public void writeToParcel(Parcel out, int flags) {
        FilterHolderCreator.writeFilterHolder(this, out, flags);
    }
}
