/*
 * Adds no members; implementing it means only honouring Parcelable.
 */
package com.belvadex.render.model

import android.os.Parcelable

interface RenderParcelable : Parcelable
