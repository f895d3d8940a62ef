-- Rows of the four lesson tables. One tag joins a lesson's catalogue row to its dialogue, grammar and words
-- (LessonDetailActivity reads all three by the catalogue's lesson_dialog_tag). The lesson's audio is named after
-- the tag: assets/lesson/<tag>.wav for the dialogue, <tag>words.wav for the words; times are mm:ss.SS.
INSERT INTO LessonsCatalogueModel (id, chapter, lesson_image_url, lesson_title, lesson_grammar_title, lesson_dialog_audio_url, lesson_words_audio_url, lesson_dialog_tag, lesson_exercise_tag, lesson_words_tag, lesson_grammar_tag) VALUES
(1, 'Lesson 1', 'lesson_1', 'Hello', 'N + 입니다', 'lesson1', 'lesson1words', 'lesson1', 'lesson1', 'lesson1', 'lesson1'),
(2, 'Lesson 2', 'lesson_2', 'Thank you', 'V + 아요/어요', 'lesson2', 'lesson2words', 'lesson2', 'lesson2', 'lesson2', 'lesson2'),
(3, 'Lesson 3', 'lesson_3', 'Where is it?', 'N + 이/가 어디예요?', 'lesson3', 'lesson3words', 'lesson3', 'lesson3', 'lesson3', 'lesson3'),
(4, 'Lesson 4', 'lesson_4', 'How much is it?', 'N + 주세요', 'lesson4', 'lesson4words', 'lesson4', 'lesson4', 'lesson4', 'lesson4'),
(5, 'Lesson 5', 'lesson_5', 'At the restaurant', 'V + 고 싶어요', 'lesson5', 'lesson5words', 'lesson5', 'lesson5', 'lesson5', 'lesson5'),
(6, 'Lesson 6', 'lesson_6', 'The weekend', 'N + 에 (time)', 'lesson6', 'lesson6words', 'lesson6', 'lesson6', 'lesson6', 'lesson6');

INSERT INTO LessonDialogueModel (id, dialog_original_text, dialog_translate_text, dialog_transliterate_text, dialog_start_time, dialog_end_time, role_flag, dialog_order, lesson_dialog_tag) VALUES
(1, '안녕하세요.', 'Hello.', 'annyeonghaseyo.', '00:00.00', '00:01.00', 'A', '1', 'lesson1'),
(2, '안녕하세요. 만나서 반갑습니다.', 'Hello. Nice to meet you.', 'annyeonghaseyo. mannaseo bangapseumnida.', '00:01.00', '00:02.00', 'B', '2', 'lesson1'),
(3, '저는 민수입니다.', 'I am Minsu.', 'jeoneun minsu-imnida.', '00:02.00', '00:03.00', 'A', '3', 'lesson1'),
(4, '이거 선물이에요.', 'This is a present.', 'igeo seonmurieyo.', '00:00.00', '00:01.00', 'A', '1', 'lesson2'),
(5, '감사합니다.', 'Thank you.', 'gamsahamnida.', '00:01.00', '00:02.00', 'B', '2', 'lesson2'),
(6, '천만에요.', 'You are welcome.', 'cheonmaneyo.', '00:02.00', '00:03.00', 'A', '3', 'lesson2'),
(7, '화장실이 어디예요?', 'Where is the restroom?', 'hwajangsiri eodiyeyo?', '00:00.00', '00:01.00', 'A', '1', 'lesson3'),
(8, '저기예요.', 'It is over there.', 'jeogiyeyo.', '00:01.00', '00:02.00', 'B', '2', 'lesson3'),
(9, '고맙습니다.', 'Thanks.', 'gomapseumnida.', '00:02.00', '00:03.00', 'A', '3', 'lesson3'),
(10, '이거 얼마예요?', 'How much is this?', 'igeo eolmayeyo?', '00:00.00', '00:01.00', 'A', '1', 'lesson4'),
(11, '만 원이에요.', 'It is ten thousand won.', 'man wonieyo.', '00:01.00', '00:02.00', 'B', '2', 'lesson4'),
(12, '이거 주세요.', 'I will take this, please.', 'igeo juseyo.', '00:02.00', '00:03.00', 'A', '3', 'lesson4'),
(13, '뭐 먹고 싶어요?', 'What would you like to eat?', 'mwo meokgo sipeoyo?', '00:00.00', '00:01.00', 'A', '1', 'lesson5'),
(14, '비빔밥 먹고 싶어요.', 'I would like to eat bibimbap.', 'bibimbap meokgo sipeoyo.', '00:01.00', '00:02.00', 'B', '2', 'lesson5'),
(15, '물도 주세요.', 'Water too, please.', 'muldo juseyo.', '00:02.00', '00:03.00', 'A', '3', 'lesson5'),
(16, '주말에 뭐 해요?', 'What do you do on the weekend?', 'jumare mwo haeyo?', '00:00.00', '00:01.00', 'A', '1', 'lesson6'),
(17, '친구를 만나요.', 'I meet a friend.', 'chingureul mannayo.', '00:01.00', '00:02.00', 'B', '2', 'lesson6'),
(18, '좋아요!', 'Sounds good!', 'joayo!', '00:02.00', '00:03.00', 'A', '3', 'lesson6');

INSERT INTO LessonWordsModel (id, lesson_words_tag, word_original_text, word_translate_text, word_transliterate_text, word_order, word_start_time, word_end_time) VALUES
(1, 'lesson1', '안녕하세요', 'hello', 'annyeonghaseyo', '1', '00:00.00', '00:01.00'),
(2, 'lesson1', '만나다', 'to meet', 'mannada', '2', '00:01.00', '00:02.00'),
(3, 'lesson1', '저', 'I (polite)', 'jeo', '3', '00:02.00', '00:03.00'),
(4, 'lesson2', '선물', 'present', 'seonmul', '1', '00:00.00', '00:01.00'),
(5, 'lesson2', '감사합니다', 'thank you', 'gamsahamnida', '2', '00:01.00', '00:02.00'),
(6, 'lesson2', '천만에요', 'you are welcome', 'cheonmaneyo', '3', '00:02.00', '00:03.00'),
(7, 'lesson3', '화장실', 'restroom', 'hwajangsil', '1', '00:00.00', '00:01.00'),
(8, 'lesson3', '어디', 'where', 'eodi', '2', '00:01.00', '00:02.00'),
(9, 'lesson3', '저기', 'over there', 'jeogi', '3', '00:02.00', '00:03.00'),
(10, 'lesson4', '이거', 'this', 'igeo', '1', '00:00.00', '00:01.00'),
(11, 'lesson4', '얼마', 'how much', 'eolma', '2', '00:01.00', '00:02.00'),
(12, 'lesson4', '원', 'won', 'won', '3', '00:02.00', '00:03.00'),
(13, 'lesson5', '먹다', 'to eat', 'meokda', '1', '00:00.00', '00:01.00'),
(14, 'lesson5', '비빔밥', 'bibimbap', 'bibimbap', '2', '00:01.00', '00:02.00'),
(15, 'lesson5', '물', 'water', 'mul', '3', '00:02.00', '00:03.00'),
(16, 'lesson6', '주말', 'weekend', 'jumal', '1', '00:00.00', '00:01.00'),
(17, 'lesson6', '친구', 'friend', 'chingu', '2', '00:01.00', '00:02.00'),
(18, 'lesson6', '좋다', 'to be good', 'jota', '3', '00:02.00', '00:03.00');

INSERT INTO LessonGrammarModel (id, grammar_title, grammar_desc, grammar_ex_original_text1, grammar_ex_translate_text1, grammar_ex_transliterate_text1, grammar_ex_original_text2, grammar_ex_translate_text2, grammar_ex_transliterate_text2, grammar_order, lesson_grammar_tag) VALUES
(1, 'N + 입니다', 'Formal "to be": the noun takes 입니다.', '저는 학생입니다.', 'I am a student.', 'jeoneun haksaeng-imnida.', '이것은 책입니다.', 'This is a book.', 'igeoseun chaek-imnida.', '1', 'lesson1'),
(2, 'V + 아요/어요', 'Polite present tense: 아요 after ㅏ or ㅗ, else 어요; 하다 becomes 해요.', '저는 물을 마셔요.', 'I drink water.', 'jeoneun mureul masyeoyo.', '친구를 만나요.', 'I meet a friend.', 'chingureul mannayo.', '1', 'lesson2'),
(3, 'N + 이/가 어디예요?', 'Asks where something is: 이 after a consonant, 가 after a vowel.', '역이 어디예요?', 'Where is the station?', 'yeogi eodiyeyo?', '학교가 어디예요?', 'Where is the school?', 'hakgyoga eodiyeyo?', '1', 'lesson3'),
(4, 'N + 주세요', 'Asks for something politely: "please give me N".', '커피 주세요.', 'A coffee, please.', 'keopi juseyo.', '영수증 주세요.', 'The receipt, please.', 'yeongsujeung juseyo.', '1', 'lesson4'),
(5, 'V + 고 싶어요', 'Says what you want to do: the verb stem takes 고 싶어요.', '한국에 가고 싶어요.', 'I want to go to Korea.', 'hanguge gago sipeoyo.', '쉬고 싶어요.', 'I want to rest.', 'swigo sipeoyo.', '1', 'lesson5'),
(6, 'N + 에 (time)', 'Marks when something happens.', '주말에 영화를 봐요.', 'I watch a film on the weekend.', 'jumare yeonghwareul bwayo.', '아침에 운동해요.', 'I exercise in the morning.', 'achime undonghaeyo.', '1', 'lesson6');
