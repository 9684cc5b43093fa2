/*
 * Gson model of a channel and its categories, with helpers mapping a channel id to a background
 * image and a status bar color. Id "1" picks the male resources and "2" the female ones; other ids
 * get no image and the common background color. Every lookup reads UtilInitialize.appContext and
 * throws RuntimeException while it is null, so UtilInitialize must set the context first.
 */
package com.solbeno.category.model

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.solbeno.category.R
import com.solbeno.util.UtilInitialize

data class ChannelCategoryItem(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("categories")
    val categories: List<CategoryItem>
) {
    companion object {
        /**
         * Takes the id as a String, so a caller holding the Int channelId must convert it; 1
         * becomes "1" and yields the male image.
         */
        fun getChannelBgDrawable(channelId: String): Drawable? = when(channelId){
            "1" -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
                ContextCompat.getDrawable(
                    it, R.mipmap.category_male_channel_bg
                )
            }

            "2" -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
                ContextCompat.getDrawable(
                    it, R.mipmap.category_female_channel_bg
                )
            }

            else -> null
        }

        /**
         * Never returns null: an unknown id such as "3" falls back to common_bg from the design
         * module.
         */
        fun getStatusBarColor(channelId: String): Int = when(channelId){
            "1" -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
                ContextCompat.getColor(
                    it, R.color.category_status_bar_color_male
                )
            }
            "2" -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
                ContextCompat.getColor(
                    it, R.color.category_status_bar_color_female
                )
            }
            else -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
                ContextCompat.getColor(
                    it, com.solbeno.design.R.color.common_bg
                )
            }
        }
    }
    /**
     * Recomputed on each access; it converts the Int id to a String and mirrors
     * getChannelBgDrawable, so channelId 2 yields the female image.
     */
    val channelBgDrawable: Drawable? get() = when(channelId.toString()){
        "1" -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
            ContextCompat.getDrawable(
                it, R.mipmap.category_male_channel_bg
            )
        }

        "2" -> (UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")).let {
            ContextCompat.getDrawable(
                it, R.mipmap.category_female_channel_bg
            )
        }

        else -> null
    }
}
