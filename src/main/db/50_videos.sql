-- Rows of table VideoPhrasesModel: two videos in each category of R.array.sections.
-- DetailVideo names the video <name>.mp4 and DetailImage its cover <name>.png in the download folder;
-- the server lists a category's files in this order (stubs/server/files/videos/<category index>/).
INSERT INTO VideoPhrasesModel (id, DetailVideo, DetailImage, DetailKoreanText, DetailTranslateText, DetailTranscriptionText, UnitName) VALUES
(1, 'relationship1', 'relationship1', '형', 'Older brother', 'hyeong', 'relationship'),
(2, 'relationship2', 'relationship2', '엄마', 'Mom', 'eomma', 'relationship'),
(3, 'love1', 'love1', '사랑해요', 'I love you.', 'saranghaeyo', 'love'),
(4, 'love2', 'love2', '보고 싶어요', 'I miss you.', 'bogo sipeoyo', 'love'),
(5, 'imperative1', 'imperative1', '앉으세요', 'Please sit down.', 'anjeuseyo', 'imperative'),
(6, 'imperative2', 'imperative2', '기다려 주세요', 'Please wait.', 'gidaryeo juseyo', 'imperative'),
(7, 'swear1', 'swear1', '바보', 'Fool', 'babo', 'swear'),
(8, 'swear2', 'swear2', '짜증나', 'How annoying!', 'jjajeungna', 'swear'),
(9, 'honorific1', 'honorific1', '감사합니다', 'Thank you.', 'gamsahamnida', 'honorific'),
(10, 'honorific2', 'honorific2', '진지 드세요', 'Please have your meal.', 'jinji deuseyo', 'honorific'),
(11, 'daily1', 'daily1', '잘 자요', 'Good night.', 'jal jayo', 'daily'),
(12, 'daily2', 'daily2', '잘 먹겠습니다', 'Thanks for the meal.', 'jal meokgetseumnida', 'daily'),
(13, 'numbers1', 'numbers1', '셋', 'Three', 'set', 'numbers'),
(14, 'numbers2', 'numbers2', '넷', 'Four', 'net', 'numbers'),
(15, 'question1', 'question1', '뭐예요?', 'What is it?', 'mwoyeyo', 'question'),
(16, 'question2', 'question2', '어디 가요?', 'Where are you going?', 'eodi gayo', 'question'),
(17, 'feelings1', 'feelings1', '기뻐요', 'I am glad.', 'gippeoyo', 'feelings'),
(18, 'feelings2', 'feelings2', '슬퍼요', 'I am sad.', 'seulpeoyo', 'feelings'),
(19, 'yes1', 'yes1', '네', 'Yes', 'ne', 'yes'),
(20, 'yes2', 'yes2', '아니요', 'No', 'aniyo', 'yes');
