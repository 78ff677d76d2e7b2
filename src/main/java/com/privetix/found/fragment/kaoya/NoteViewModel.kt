/*
 * Loads one page of notes at a time, 15 per page, from either the followed feed or the general
 * list. Each reply goes into the private noteModel. observe passes only replies with code 1 on to
 * topicModel and noteListModel, which the fragment watches. Replies with any other code are not
 * passed on.
 */
package com.privetix.found.fragment.kaoya

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.privetix.found.bean.NoteData
import com.privetix.found.bean.NoteModel
import com.privetix.found.bean.NoteTopicData
import com.privetix.found.viewmodel.ContentLikeViewModel

class NoteViewModel:ContentLikeViewModel() {
    private var noteModel = MutableLiveData<NoteModel>()
    var topicModel = MutableLiveData<List<NoteTopicData>>()
    var noteListModel = MutableLiveData<List<NoteData>>()
    var emptyModel = MutableLiveData<Boolean>()

    fun getNoteList(isFollow:Boolean,page:Int){
        if(isFollow){
            launchUNFormat({httpUtil.getFollowNote(page,15)}, noteModel,false)
        }else{
            // The general list passes an empty string as its first argument, along with the same
            // page size of 15.
            launchUNFormat({httpUtil.getNoteList("",page,15)}, noteModel,false)
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        noteModel.observe(owner){
            // postValue delivers both values on the main thread, so the topic section and the note
            // list both update from the same reply.
            if(it.code ==1){
                topicModel.postValue(it.topic)
                noteListModel.postValue(it.data)
            }
        }
    }
}
