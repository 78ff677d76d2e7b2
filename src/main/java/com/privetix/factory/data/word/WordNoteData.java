/*
 * Wraps the words_list of WordNoteBookData entries; the list is returned as stored, or null when
 * absent.
 */
package com.privetix.factory.data.word;

import java.util.List;

public class WordNoteData {


    private List<WordNoteBookData> words_list;

    public List<WordNoteBookData> getWords_list() {
        return words_list;
    }

    public void setWords_list(List<WordNoteBookData> words_list) {
        this.words_list = words_list;
    }
}
