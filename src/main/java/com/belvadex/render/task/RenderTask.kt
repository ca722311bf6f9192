package com.belvadex.render.task

import android.os.Parcel
import android.os.Parcelable
import com.belvadex.render.model.PostData
import com.belvadex.render.model.RenderParcelable
import java.io.File
import java.util.UUID

/**
 * Represents a render task encapsulating the render data and its upload status.
 *
 * This class interacts with Android's Parcelable interface for serialization, writing only
 * the wrapped render data. It contains progress and upload status information,
 * and new tasks are created through its companion object.
 */
class RenderTask(
  val renderData: RenderData
) : RenderParcelable {

  // region ---- State & progress
  private var progress = 0
  private var uploadStatus = 0

  // region ---- Delegated properties
  val id: String get() = renderData.id
  val metadata: PostData get() = renderData.metadata
  val isProcessed: Boolean get() = renderData.isProcessed
  // endregion

  // region ---- Overridden (equality & printing)
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    // Two tasks are equal whenever their RenderData ids match; progress and uploadStatus are
    // ignored.
    return renderData == (other as RenderTask).renderData
  }

  override fun hashCode(): Int = renderData.hashCode()

  override fun toString(): String {
    return "RenderTask(renderData=$renderData, uploadStatus=$uploadStatus, progress=$progress)"
  }
  // endregion

  // region ---- Parcelable stuff
  override fun describeContents(): Int = 0

  /**
   * Only renderData is parcelled, so progress and uploadStatus come back as 0 after unparcelling.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    renderData.writeToParcel(parcel, 0)
  }

  class RenderTaskCreator : Parcelable.Creator<RenderTask> {
    /**
     * Reads exactly what writeToParcel wrote, which is a RenderData and nothing else.
     */
    override fun createFromParcel(parcel: Parcel) = RenderTask(RenderData.CREATOR.createFromParcel(parcel))
    override fun newArray(size: Int): Array<RenderTask?> = arrayOfNulls(size)
  }
  // endregion

  // region ---- Creator & factory
  companion object RenderTaskFactory {
    @JvmField
    val CREATOR: Parcelable.Creator<RenderTask> = RenderTaskCreator()

    /**
     * Every call gets a fresh random UUID, so creating twice from the same file gives two unequal
     * tasks.
     */
    fun create(file: File, metadata: PostData): RenderTask {
      val renderData = RenderData()
      renderData.id = UUID.randomUUID().toString()
      renderData.metadata = metadata
      renderData.isProcessed = false
      // The absolute path is stored so the task still points at the same file when read from
      // another working directory.
      renderData.filePath = file.absolutePath
      return RenderTask(renderData)
    }
  }
  // endregion
}
